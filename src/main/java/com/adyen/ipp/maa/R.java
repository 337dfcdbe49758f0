package com.adyen.ipp.maa;

public final class R {
    private R() {
    }

    public static final class raw {
        public static int ippm_keep = 2131689473;

        private raw() {
        }
    }
}
