package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad SDK, a service that is not rebuilt here: what an ad request asks for.
 */
public final class AdSlot {
    final String codeId;
    final float expressHeightDp;

    private AdSlot(Builder builder) {
        codeId = builder.codeId;
        expressHeightDp = builder.expressHeightDp;
    }

    public static final class Builder {
        private String codeId;
        private float expressHeightDp;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        /**
         * Only the height is kept here; the SDK keeps the width too.
         */
        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) {
            expressHeightDp = heightDp;
            return this;
        }

        public Builder setImageAcceptedSize(int widthPx, int heightPx) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
