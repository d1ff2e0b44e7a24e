// Stand-in of the CSJ ad SDK's dislike data: the reasons and the personalization prompt.
package com.bytedance.sdk.openadsdk;

import java.util.List;

public class DislikeInfo {
    private final List<FilterWord> mFilterWords;
    private final PersonalizationPrompt mPersonalizationPrompt;

    public DislikeInfo(List<FilterWord> filterWords, PersonalizationPrompt prompt) {
        mFilterWords = filterWords;
        mPersonalizationPrompt = prompt;
    }

    public List<FilterWord> getFilterWords() {
        return mFilterWords;
    }

    public PersonalizationPrompt getPersonalizationPrompt() {
        return mPersonalizationPrompt;
    }
}
