package es.talrolin.pos.platform.core;

public final class R {
    private R(){}
    public static final class drawable {
        public static int ic_status_notification=2131230840;
        private drawable(){}
    }
    public static final class id {
        public static int adyen_retry_lbl_message=2131296318;
        public static int adyen_retry_lnk_cancel=2131296319;
        public static int progressBar=2131296403;
        private id(){}
    }
    public static final class layout {
        public static int adyen_retry_dialog_layout=2131492892;
        private layout(){}
    }
    public static final class string {
        public static int adyen_retry_cancel=2131755036;
        public static int adyen_retry_dialog_discard=2131755037;
        public static int adyen_retry_dialog_message=2131755038;
        public static int adyen_retry_dialog_title=2131755039;
        public static int adyen_retry_dialog_wait=2131755040;
        public static int adyen_retry_discarding_message=2131755041;
        public static int adyen_retry_initial_message=2131755042;
        public static int default_notification_channel_id=2131755094;
        public static int default_notification_channel_name=2131755095;
        private string(){}
    }
    public static final class xml {
        public static int file_paths=2131951618;
        private xml(){}
    }
}
