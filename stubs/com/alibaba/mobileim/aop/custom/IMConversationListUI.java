// Stand-in for the Alibaba OpenIM SDK (served by no registry here): no chat service, only what this app calls.
package com.alibaba.mobileim.aop.custom;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.mobileim.aop.Pointcut;

/** The conversation list's custom UI; a null title keeps the list's own. */
public class IMConversationListUI {

	protected final Pointcut pointcut;

	public IMConversationListUI(Pointcut pointcut) {
		this.pointcut = pointcut;
	}

	public View getCustomConversationListTitle(Fragment fragment, Context context, LayoutInflater inflater) {
		return null;
	}
}
