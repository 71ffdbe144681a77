package com.bytedance.msdk.support;

/**
 * EventBus event with the user's answer to the privacy agreement.
 */
public class PrivacyAgreementEvent {
    public boolean agreed;

    public PrivacyAgreementEvent(boolean agreed) {
        this.agreed = agreed;
    }

    public boolean isAgreed() {
        return agreed;
    }
}
