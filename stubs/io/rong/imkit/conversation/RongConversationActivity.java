/*
 * Stand-in for RongCloud IMKit's own chat screen (RongConversationActivity), written from this
 * app's callers; not RongCloud code. RouteUtils opens it while the app has registered no chat
 * activity: a title line (the "title" extra) over a ConversationFragment.
 */
package io.rong.imkit.conversation;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bravavo.timenode.www.R;

import io.rong.imkit.utils.RouteUtils;

public class RongConversationActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rc_activity_conversation);
        TextView title = findViewById(R.id.rc_title);
        title.setText(getIntent().getStringExtra(RouteUtils.TITLE));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.rc_fragment_container, new ConversationFragment())
                    .commit();
        }
    }
}
