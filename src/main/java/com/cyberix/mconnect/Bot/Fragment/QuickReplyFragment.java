/*
 * Shows a horizontal row of quick reply buttons that is hidden while empty.
 * populateQuickReplyViews swaps the current buttons for new ones and shows the row only if at
 * least one was added. A tap passes the reply's payload, not its title, to the listener. Calls
 * made before onCreateView are ignored.
 */
package com.cyberix.mconnect.Bot.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import java.util.List;

import kore.botssdk.models.QuickReplyTemplate;

public class QuickReplyFragment extends Fragment {

    public interface QuickReplyInterface {
        void onQuickReplyItemClicked(String text);
    }

    private QuickReplyInterface listener;
    private HorizontalScrollView quickReplyContainer;
    private LinearLayout quickReplyList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        quickReplyContainer = new HorizontalScrollView(getActivity());
        quickReplyList = new LinearLayout(getActivity());
        quickReplyList.setOrientation(LinearLayout.HORIZONTAL);
        quickReplyContainer.addView(quickReplyList);
        // Hidden until populateQuickReplyViews adds at least one button.
        quickReplyContainer.setVisibility(View.GONE);
        return quickReplyContainer;
    }

    public void setListener(QuickReplyInterface listener) {
        this.listener = listener;
    }

    /** One button per quick reply; a tap sends its payload. */
    public void populateQuickReplyViews(List<QuickReplyTemplate> quickReplies) {
        // Before the view exists, the list is dropped and not kept for later.
        if (quickReplyList == null) {
            return;
        }
        // Old replies are removed first, so each call shows only the latest set.
        quickReplyList.removeAllViews();
        if (quickReplies != null) {
            for (final QuickReplyTemplate quickReply : quickReplies) {
                Button button = new Button(getActivity());
                button.setText(quickReply.getTitle());
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // The listener is read at tap time; with none set, the tap does
                            // nothing.
                            listener.onQuickReplyItemClicked(quickReply.getPayload());
                        }
                    }
                });
                quickReplyList.addView(button);
            }
        }
        // A null or empty list hides the row; one or more replies show it.
        toggleQuickReplyContainer(quickReplyList.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    public void toggleQuickReplyContainer(int visibility) {
        if (quickReplyContainer != null) {
            quickReplyContainer.setVisibility(visibility);
        }
    }
}
