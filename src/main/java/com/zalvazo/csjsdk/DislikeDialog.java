/*
 * Builds a vertical list from an ad's DislikeInfo as the dialog's content: one padded TextView per
 * filter word, then one for the prompt if there is one. The click listeners read the two callback
 * fields when tapped, not when built, so the setters work as long as they run before the user
 * taps.
 */
package com.zalvazo.csjsdk;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;

/**
 * Lists the ad's dislike reasons and its personalization prompt. Tapping a reason reports it and
 * closes the dialog; tapping the prompt reports it.
 */
public class DislikeDialog extends Dialog {

    /**
     * Null until setOnDislikeItemClick is called; with it null, a filter-word tap reports nothing
     * but still dismisses.
     */
    private OnDislikeItemClick mOnDislikeItemClick;
    private OnPersonalizationPromptClick mOnPersonalizationPromptClick;

    public interface OnDislikeItemClick {
        void onItemClick(FilterWord filterWord);
    }

    public interface OnPersonalizationPromptClick {
        void onClick(PersonalizationPrompt personalizationPrompt);
    }

    public DislikeDialog(Context context, DislikeInfo dislikeInfo) {
        super(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        // Rows follow the order of getFilterWords, and each listener captures its own final
        // filterWord, so a tap reports the word of the row that was tapped.
        for (final FilterWord filterWord : dislikeInfo.getFilterWords()) {
            TextView item = createItem(context, list, filterWord.getName());
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnDislikeItemClick != null) {
                        mOnDislikeItemClick.onItemClick(filterWord);
                    }
                    dismiss();
                }
            });
        }
        // Added after every filter-word row, so the prompt row, when present, is always last.
        final PersonalizationPrompt prompt = dislikeInfo.getPersonalizationPrompt();
        if (prompt != null) {
            TextView item = createItem(context, list, prompt.getName());
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No dismiss here, unlike the filter-word rows.
                    if (mOnPersonalizationPromptClick != null) {
                        mOnPersonalizationPromptClick.onClick(prompt);
                    }
                }
            });
        }
        // With no filter words and a null prompt, the content is an empty layout.
        setContentView(list);
    }

    private static TextView createItem(Context context, LinearLayout list, String text) {
        TextView item = new TextView(context);
        item.setText(text);
        // 12 dp in pixels, truncated by the cast: density 2.0 gives 24, and density 2.625 gives 31
        // (31.5 cut down).
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        item.setPadding(padding, padding, padding, padding);
        list.addView(item);
        return item;
    }

    public void setOnDislikeItemClick(OnDislikeItemClick onDislikeItemClick) {
        mOnDislikeItemClick = onDislikeItemClick;
    }

    public void setOnPersonalizationPromptClick(OnPersonalizationPromptClick onPersonalizationPromptClick) {
        mOnPersonalizationPromptClick = onPersonalizationPromptClick;
    }
}
