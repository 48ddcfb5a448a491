/*
 * Renders one carousel from the element list handed to it before it is shown. onCreateView reads
 * the elements once, building a vertical card for each inside a horizontally scrolling row. Button
 * taps go to the compose footer listener, which receives the button's payload as the message text.
 */
package com.cyberix.mconnect.Bot.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** A bot carousel: one card per element with its title, subtitle and buttons; a button sends its payload. */
public class CarouselFragment extends Fragment {
    /**
     * Empty by default, so an instance that never gets setElements shows an empty row.
     */
    private List<?> elements = new ArrayList<>();
    private ComposeFooterFragment.ComposeFooterInterface composeFooterInterface;

    public void setElements(List<?> elements) {
        this.elements = elements;
    }

    public void setComposeFooterInterface(ComposeFooterFragment.ComposeFooterInterface composeFooterInterface) {
        this.composeFooterInterface = composeFooterInterface;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cards LinearLayout keeps the default horizontal orientation, so cards sit side by
        // side and scroll sideways.
        HorizontalScrollView root = new HorizontalScrollView(getActivity());
        LinearLayout cards = new LinearLayout(getActivity());
        root.addView(cards);
        for (Object e : elements) {
            // Every element must be a Map; any other type throws ClassCastException here.
            Map<?, ?> element = (Map<?, ?>) e;
            LinearLayout card = new LinearLayout(getActivity());
            card.setOrientation(LinearLayout.VERTICAL);
            for (String field : new String[]{"title", "subtitle"}) {
                TextView text = new TextView(getActivity());
                // String.valueOf turns a missing key into the text "null".
                text.setText(String.valueOf(element.get(field)));
                card.addView(text);
            }
            // Cards without a buttons list, or whose buttons value is not a List, get no buttons.
            if (element.get("buttons") instanceof List) {
                for (Object b : (List<?>) element.get("buttons")) {
                    final Map<?, ?> button = (Map<?, ?>) b;
                    Button btn = new Button(getActivity());
                    btn.setText(String.valueOf(button.get("title")));
                    // The listener field is read at tap time, so it can be set after the view is
                    // built.
                    btn.setOnClickListener(v -> composeFooterInterface.onSendClick(String.valueOf(button.get("payload"))));
                    card.addView(btn);
                }
            }
            cards.addView(card);
        }
        return root;
    }
}
