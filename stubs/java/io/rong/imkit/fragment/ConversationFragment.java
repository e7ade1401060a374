/*
 * Stand-in for RongCloud IM kit's ConversationFragment (io.rong.imkit.fragment.ConversationFragment):
 * the chat screen, built in code, for the conversation named by its activity's intent
 * (rong://<package>/conversation/private?targetId=..., see RongIM.startPrivateChat). There is no
 * IM service here (see RongIMClient), so nothing arrives: the list shows the messages sent from
 * this screen in this run of the app, each conversation its own. Placed by a layout with
 * <fragment android:name="io.rong.imkit.fragment.ConversationFragment" .../>.
 */
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConversationFragment extends Fragment {
    /** Messages sent in this run of the app, by target id. */
    private static final Map<String, List<String>> sSentMessages = new HashMap<>();

    private String mTargetId;
    private LinearLayout mMessageList;
    private ScrollView mScrollView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        mTargetId = "";
        if (getActivity() != null && getActivity().getIntent() != null) {
            Uri data = getActivity().getIntent().getData();
            if (data != null && data.getQueryParameter("targetId") != null) {
                mTargetId = data.getQueryParameter("targetId");
            }
        }

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xfff5f5f5);

        mScrollView = new ScrollView(context);
        mMessageList = new LinearLayout(context);
        mMessageList.setOrientation(LinearLayout.VERTICAL);
        mMessageList.setPadding(dp(12), dp(12), dp(12), dp(12));
        mScrollView.addView(mMessageList, new ScrollView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(mScrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout inputBar = new LinearLayout(context);
        inputBar.setOrientation(LinearLayout.HORIZONTAL);
        inputBar.setGravity(Gravity.CENTER_VERTICAL);
        inputBar.setBackgroundColor(0xffffffff);
        inputBar.setPadding(dp(8), dp(6), dp(8), dp(6));
        final EditText input = new EditText(context);
        input.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        inputBar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView send = new TextView(context);
        send.setText("发送");
        send.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        send.setTextColor(0xffffffff);
        send.setBackgroundColor(0xff0099ff);
        send.setGravity(Gravity.CENTER);
        send.setPadding(dp(14), dp(8), dp(14), dp(8));
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                // Kept only in memory for this process, never sent; the kit sends it through the
                // IM service.
                messages().add(text);
                addMessageView(text);
                input.setText("");
            }
        });
        LinearLayout.LayoutParams sendParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sendParams.leftMargin = dp(8);
        inputBar.addView(send, sendParams);
        root.addView(inputBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        for (String message : messages()) {
            addMessageView(message);
        }
        return root;
    }

    private List<String> messages() {
        List<String> messages = sSentMessages.get(mTargetId);
        if (messages == null) {
            messages = new ArrayList<>();
            sSentMessages.put(mTargetId, messages);
        }
        return messages;
    }

    /** A sent message, on the right. */
    private void addMessageView(String text) {
        TextView bubble = new TextView(mMessageList.getContext());
        bubble.setText(text);
        bubble.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        bubble.setTextColor(0xff333333);
        bubble.setBackgroundColor(0xff9fe658);
        bubble.setPadding(dp(10), dp(8), dp(10), dp(8));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.END;
        params.topMargin = dp(8);
        mMessageList.addView(bubble, params);
        mScrollView.post(new Runnable() {
            @Override
            public void run() {
                mScrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    /**
     * The back key, offered to the chat first.
     *
     * @return true when the chat used it; this chat has no panel to close, so false
     */
    public boolean onBackPressed() {
        // Always false here; the kit's fragment first uses the key to close an open input panel.
        return false;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
