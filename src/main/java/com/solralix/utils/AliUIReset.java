/*
 * Customizes the Alibaba IM conversation list by replacing its title bar with the app's own title
 * layout, with the back and extra buttons hidden and the message string as the title.
 */
package com.solralix.utils;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMConversationListUI;
import com.solralix.seoul.R;

/***
 * Description:个人自定义ui
 */

public class AliUIReset extends IMConversationListUI {

    public AliUIReset(Pointcut pointcut) {
        super(pointcut);
    }

    /***
     * 改变标题ui例子
     * 返回一个view
     */
    @Override
    public View getCustomConversationListTitle(Fragment fragment, Context context,
                                               LayoutInflater inflater) {
        // The inflater argument is not used; the layout is inflated from the fragment's activity
        // with no parent, so the view has no parent layout params.
        View v = LayoutInflater.from(fragment.getActivity()).inflate(
                R.layout.title, null);
        v.findViewById(R.id.title_back).setVisibility(View.GONE);
        v.findViewById(R.id.title_other).setVisibility(View.GONE);
        ((TextView) v.findViewById(R.id.title_title)).setText(R.string.message);

        return v;

    }

}
