// Stand-in for the ad SDK's slot description (not rebuilt): the placeholders ignore it.
package com.bytedance.sdk.openadsdk;

public class AdSlot {

    public static class Builder {
        /**
         * These setters ignore their arguments and build always gives an empty slot, unlike the
         * SDK's builder, which keeps them in the slot it builds.
         */
        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setDownloadType(int type) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
