// Stand-in of the CSJ ad SDK's "why this ad" prompt.
package com.bytedance.sdk.openadsdk;

public class PersonalizationPrompt {
    private final String mName;

    public PersonalizationPrompt(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
}
