/*
 * Bridges game purchases to the payment SDK. initial stores the activity. pay opens the pay center
 * on the UI thread, and RechargeCallback parses the JSON reply, reports a success status to native
 * code through king05.backAction with the shared payid, and toasts every outcome. initial must run
 * before pay or any reply, because both use the stored activity.
 */
package alvolix.mofeng.com;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.bridetra.platform.single.DKPlatform;
import com.bridetra.platform.single.callback.IDKSDKCallBack;
import com.bridetra.platform.single.item.GamePropsInfo;

import org.json.JSONObject;

public class CommonDatas {
	
	public static Goods m_good = new Goods();
	
	private static Activity acty = null;
	private static Context context = null;
	/**
	 * Item id of the purchase in flight. king05.addXueTong sets it before calling pay, and the
	 * callback reads it only when the reply arrives, so it reports whichever id was set last.
	 */
	public static int payid=0;
	
	private static String TAG = CommonDatas.class.getSimpleName();


	// 定义支付回调接口
	static IDKSDKCallBack RechargeCallback = new IDKSDKCallBack() {
		@Override
		public void onResponse(String paramString) {
			Log.d("GamePropsActivity", paramString);
			try {
				JSONObject pJObj = new JSONObject(paramString);
				// Only status 3010 calls into native code; every other value, including unknown
				// ones, just shows a toast. A reply without this key throws, and the catch below
				// swallows it, so nothing is shown.
				int result = pJObj.getInt("function_status_code");
				if (result == 3010) 
				{
					
					king05.backAction(payid);
					
					String orderPriceActual = null;

					if (pJObj.has("bd_order_price")) {
						orderPriceActual = pJObj.getString("bd_order_price");
					}
					// When the reply lacks bd_order_price, the amount shows as the text null.
					Toast.makeText(acty, "道具购买成功!\n金额:"+orderPriceActual+"元", Toast.LENGTH_LONG).show();
				} 
				else if (result == 3015) 
				{
					Toast.makeText(acty, "用户透传数据不合法", Toast.LENGTH_LONG).show();
				} 
				else if (result == 3014) 
				{
					Toast.makeText(acty, "玩家关闭支付中心", Toast.LENGTH_LONG).show();
				} 
				else if (result == 3011) 
				{
					Toast.makeText(acty, "购买失败", Toast.LENGTH_LONG).show();
				} 
				else if (result == 3013) 
				{
					Toast.makeText(acty, "购买出现异常", Toast.LENGTH_LONG).show();
				} 
				else if (result == 3012) 
				{
					Toast.makeText(acty, "玩家取消支付", Toast.LENGTH_LONG).show();
				} 
				else
				{
					Toast.makeText(acty, "未知情况", Toast.LENGTH_LONG).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	
	public static void pay(final String propsId, final String price, final String title) {
		acty.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				
				GamePropsInfo gamePropsInfo = new GamePropsInfo(propsId, price,title,"qpfangshua");

				DKPlatform.getInstance().invokePayCenterActivity(
						acty, gamePropsInfo,
						null,
						null, null, null,
						RechargeCallback);
			}
		});
	}

	public static void initial(Context c,Activity a)
	{
		context = c;
		acty = a;	
	}


}
