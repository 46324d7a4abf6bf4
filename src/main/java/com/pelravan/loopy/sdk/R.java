package com.pelravan.loopy.sdk;

public final class R {
    public static final class id {
        public static final int left_item = 2131361904;
        public static final int left_item_icon = 2131361905;
        public static final int left_item_text = 2131361906;
        public static final int right_item = 2131361907;
        public static final int right_item_icon = 2131361908;
        public static final int right_item_text = 2131361909;
    }
    public static final class layout {
        public static final int st_share_dialog_list = 2130903087;
        public static final int st_share_dialog_row = 2130903088;
    }
    public static final class style {
        public static final int STAppLabelTheme = 2130968577;
        public static final int STDialogTheme = 2130968576;
    }
}
