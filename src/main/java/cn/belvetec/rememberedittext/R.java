package cn.belvetec.rememberedittext;

public final class R {
    private R() {
    }

    public static final class anim {
        private anim() {
        }

        public static final int popup_window_hide = 2130772007;
        public static final int popup_window_show = 2130772008;
    }

    public static final class attr {
        private attr() {
        }

        public static final int autoFill = 2130903101;
        public static final int autoSave = 2130903102;
        public static final int deleteIcon = 2130903375;
        public static final int dropDownIcon = 2130903407;
        public static final int dropUpIcon = 2130903409;
        public static final int rememberCount = 2130903912;
        public static final int rememberId = 2130903913;
    }

    public static final class color {
        private color() {
        }

        public static final int material_blue_grey_800 = 2131034562;
        public static final int material_blue_grey_900 = 2131034563;
        public static final int material_blue_grey_950 = 2131034564;
        public static final int material_deep_teal_200 = 2131034566;
        public static final int material_deep_teal_500 = 2131034567;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int remember_item_height = 2131100273;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int drop_down_bg = 2131165336;
        public static final int ic_delete = 2131165353;
        public static final int ic_drop_down = 2131165354;
        public static final int ic_drop_up = 2131165355;
    }

    public static final class id {
        private id() {
        }

        public static final int popupContent = 2131231179;
        public static final int popupDelete = 2131231180;
        public static final int popupWrapper = 2131231181;
    }

    public static final class layout {
        private layout() {
        }

        public static final int item_remember_cache_list = 2131427419;
    }

    public static final class style {
        private style() {
        }

        public static final int RememberEditTextPopupWindowAnim = 2131886439;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] RememberEditText = {2130903101, 2130903102, 2130903375, 2130903407, 2130903409, 2130903912, 2130903913};
        public static final int RememberEditText_autoFill = 0;
        public static final int RememberEditText_autoSave = 1;
        public static final int RememberEditText_deleteIcon = 2;
        public static final int RememberEditText_dropDownIcon = 3;
        public static final int RememberEditText_dropUpIcon = 4;
        public static final int RememberEditText_rememberCount = 5;
        public static final int RememberEditText_rememberId = 6;
    }
}
