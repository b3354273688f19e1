/*
 * Hosts the Cocos2d-x game and routes its billing and exit requests through the payment SDK.
 * onCreate registers the activity in static fields and with CommonDatas, then starts SDK init.
 * Item ids arriving on XueTonghandler are either toasted and reported to native code at once, or
 * sent through findKey, kingBuyGoods and addXueTong to CommonDatas.pay, whose callback reports
 * later. Exit goes through exitGameDirectly and the SDK exit callback to exitWithMigu.
 */
package alvolix.mofeng.com;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.bridetra.platform.single.DKPlatform;
import com.bridetra.platform.single.DKPlatformSettings;
import com.bridetra.platform.single.callback.IDKSDKCallBack;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONObject;

public class king05 extends Cocos2dxActivity {
	static public king05 king;
	static int msgAdd;
	public static king05 mInstance;
	static int billingIndex;
	int goodsIndex;
	int messageWhat;
	
	private static Activity activity;
	
	private static Toast mToast = null;
	
	static {
		System.loadLibrary("cocos2dcpp");
	};

	/**
	 * The 14 item ids that need payment. findKey returns a position in this array, e.g. 23 gives 2
	 * and 16 gives 13.
	 */
	static int[] payIndex = { 8, 9, 23, 10, 25, 26, 27, 20, 15, 32, 19, 31, 34, 16 };
	/**
	 * Indexed directly by item id, from 0 to 34. XueTonghandler reads it for every unpaid id, so
	 * unpaid ids must stay within that range.
	 */
	static String[] mes = { "已经升到最高等级了", "金币不足", "已经升到最高等级了", "金币不足", "已经升到最高等级了",
			"金币不足", "已经升到最高等级了", "金币不足", "成功获得八稚女技能", "成功八酒杯技能", "获得死亡复活礼包",
			"成功获得怒气包", "成功获得金币礼包（小）", "成功获得金币礼包（中）","成功获得金币礼包（大）",
			"成功获得怒气大礼包", "成功获得超级大礼包", "死亡复活只能购买一次", "死亡复活礼包已经使用",
			"激活成功", "领取超值大礼包成功", "领取金币大礼包成功","领取技能大礼包成功",
			"成功获得紧急躲避技能", "成功获得受身技能", "领取1888金币礼包成功","领取5888金币礼包成功","领取18888金币礼包成功",
			"您已经拥有紧急躲避和受身技能了","成功获得紧急躲避技能", "成功获得受身技能","成功领取隐藏大礼包","成功领取在线大礼包","激活游戏","怒气"};

	/**
	 * Confirmation dialog built on king's context. Only the positive button exits; the negative
	 * one just dismisses it, and the message content is ignored.
	 */
	static Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			new AlertDialog.Builder(king.getContext())
					.setTitle("是否退出游戏")
					.setPositiveButton("确认",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									king.exit();
								}
							})
					.setNegativeButton("取消",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {

								}
							}).show();
		}
	};

	// 计费消息：付费道具进入购买流程，其余直接提示并回调
	static Handler XueTonghandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			int find = king.findKey(msg.what);
			billingIndex = msg.what;
			Log.e("billingIndex", "billingIndex" + billingIndex);
			// These are the same ids as in payIndex. Any other id, e.g. 11 or 17, skips payment
			// and is reported to native code at once. It reuses one shared toast, so a new message
			// replaces the one still showing.
			if (msg.what != 8 && msg.what != 9 && msg.what != 10 && msg.what != 19 && msg.what != 25
					&& msg.what != 26 && msg.what != 27 && msg.what != 15 && msg.what != 16 && msg.what != 32
					&& msg.what != 23 && msg.what != 31 && msg.what != 34 && msg.what != 20) {
				if (mToast == null) {
					mToast = Toast.makeText(king, mes[msg.what], Toast.LENGTH_SHORT);
				} else {
					mToast.setText(mes[msg.what]);
				}
				mToast.show();
				backAction(msg.what);
			} else {
				Log.e(" msg.what", " msg.what" + msg.what + "find" + find);
				king.goodsIndex = find;
				kingBuyGoods(Goods.GOODSNAME[find]);
				king.messageWhat = msg.what;
			}
		}
	};

	public static void showDialogs(int index) {
		king.exit();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		king = this;
		
		CommonDatas.initial(this, this);

		mInstance = this;
		activity = this;
		initSDK();
	}
	
	/**
	 * 初始化 SDK
	 */
	private void initSDK() {
		// 初始化回调
		IDKSDKCallBack initcompletelistener = new IDKSDKCallBack() {

			@Override
			public void onResponse(String mString) {
				Log.d("GameMainActivity", mString);

				try {
					JSONObject mJObj = new JSONObject(mString);
					int function_code = mJObj.getInt("function_code");
					if (function_code == 5001) {

						initAds();

					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};

		// Only an init reply whose function_code is 5001 leads to initAds. Any other code, or a
		// reply that fails to parse, means initAds never runs.
		DKPlatform.getInstance().init(this, true, DKPlatformSettings.SdkMode.SDK_PAY, null, null, initcompletelistener);
	}
	
	/**
	 * 初始化ads
	 */
	private void initAds() {
		DKPlatform.getInstance().bdgameInit(this, new IDKSDKCallBack() {
			@Override
			public void onResponse(String arg0) {
				Log.d("GameMainActivity", "bggameInit success");
			}
		});
	}
	
	static void exitGameDirectly() {
	
		try {
			// Posted to the UI thread. The process is killed only from the SDK exit callback, so
			// exiting waits for the SDK's reply.
			mInstance.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					DKPlatform.getInstance().bdgameExit(mInstance, new IDKSDKCallBack() {
						@Override
						public void onResponse(String arg0) {
							exitWithMigu();
						}
					});
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	static void exitWithMigu() {
		mInstance.finish();
		// finish alone does not end the process; killProcess ends it right after, and onDestroy
		// also calls System.exit.
		android.os.Process.killProcess(android.os.Process.myPid());		
	}
	
	@Override
	public void onResume() {
		super.onResume();
		DKPlatform.getInstance().resumeBaiduMobileStatistic(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		DKPlatform.getInstance().pauseBaiduMobileStatistic(this);
	}

	public void exit() {
		exitGameDirectly();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.exit(0);
	}

	static public native void backAction(int isGet);

	public static void addXueTong(int id) {
		
		// payid is recorded before the branch. Ids with no case here, e.g. 19 or 20, only update
		// payid and start no purchase.
		CommonDatas.payid = id;
		
		if (id == 8) {// 七伤拳
			
			CommonDatas.pay("25765", "6", "七伤拳");
		} else if (id == 9) {// 鬼噬魂
			CommonDatas.pay("25766", "6", "鬼噬魂");
		} else if (id == 10) {// 复活瓶
			CommonDatas.pay("25767", "6", "复活瓶");
		} else if (id == 11) {// 怒气包
			CommonDatas.pay("25768", "18", "怒气包");
		} else if (id == 15) {// 怒气大礼包
			CommonDatas.pay("25769", "68", "怒气大礼包");
		} else if (id == 16) {// 超级大礼包
			CommonDatas.pay("25771", "98", "超级大礼包");
		} else if (id == 23) {// 凌波微步礼包
			CommonDatas.pay("25772", "10", "凌波微步礼包");
		} else if (id == 24) {// 九阳紫气礼包
			CommonDatas.pay("25773", "10", "九阳紫气礼包");
		} else if (id == 25) {// 金币小礼包
			CommonDatas.pay("25774", "6", "金币礼包（小）");
		}
		else if (id == 26) {//金币中礼包
			CommonDatas.pay("25776", "38", "金币礼包（中）");
		} else if (id == 27) {//金币大礼包
			CommonDatas.pay("25777", "128", "金币礼包（大）");
		}
	}

	public int findKey(int key) {

		int toFind = 0;
		// Linear scan that returns the first match. An unknown key yields 0, the same result as
		// key 8.
		for (int i = 0; i < payIndex.length; i++) {
			if (key == payIndex[i]) {
				toFind = i;
				break;
			}

		}
		return toFind;
	}

	public static void kingBuyGoods(String goodsName) {
		// Turns the name back into a Goods index, then into the code that addXueTong matches, and
		// keeps the index on the activity.
		int goodsIndex = CommonDatas.m_good.getIndexByName(goodsName);
		addXueTong(CommonDatas.m_good.getGoodsCodeByIndex(goodsIndex));
		king.goodsIndex = goodsIndex;
	}

	static void pay() {
		// Reports the id last handled by XueTonghandler, not CommonDatas.payid.
		backAction(billingIndex);
	}
	
	public static void order(String orderId, String prodId, int accountFee, int payType) {
		
		try {
			mInstance.runOnUiThread(new Runnable() {
				@Override
				public void run() {
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}	
	}

}
