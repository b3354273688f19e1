/*
 * Callback held for a k owner. Two of its methods do nothing. The other two first call f's b
 * chain, then either forward their values with the owner's mContext to X.a, or store a channel
 * value and open e.VT_PayQuickpayView with an intent.
 */
package com.bridetra.platform.single.k.c;

import android.content.Intent;

import com.bridetra.platform.single.d.e;
import com.bridetra.platform.single.g.f;
import com.bridetra.platform.single.util.X;

class QuickPayCallback implements com.bridetra.platform.single.i.i {
	final k owner;
	QuickPayCallback(k owner){
		this.owner = owner;
	}
	@Override
	public void a(com.bridetra.platform.single.i.i.a arg0, int arg1) {
	}
	
	@Override
	public void a(int arg0, int arg1, int arg2, String arg3) {
		
		f.a().c().c().b();
		
		X.a(owner.mContext, arg0, arg1, arg2, arg3);
	}
	
	@Override
	public void a(long arg0, long arg1, int arg2) {
	}
	
	@Override
	public void a(int payIndex, 
			final com.bridetra.platform.single.i.a.a payChannel, int curPromotion) {
		f.a().c().c().b();
		
		// payChannel must be a com.bridetra.platform.single.i.a.i, or the cast throws before the
		// intent is built. The owner's L_2 and Q_2 then ride as extras to e.VT_PayQuickpayView.
		J.e_3 = ((com.bridetra.platform.single.i.a.i)payChannel).a();
		
		Intent intent = new Intent();
		intent.putExtra("cp_to_bridetra_data", owner.L_2);
		intent.putExtra("channel_view_value", owner.Q_2);
		f.a().c().c().a(e.VT_PayQuickpayView, intent);
	}

}
