package androidx.cardview;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int cardBackgroundColor;
        public static final int cardCornerRadius;
        public static final int cardElevation;
        public static final int cardMaxElevation;
        public static final int cardPreventCornerOverlap;
        public static final int cardUseCompatPadding;
        public static final int cardViewStyle;
        public static final int contentPadding;
        public static final int contentPaddingBottom;
        public static final int contentPaddingLeft;
        public static final int contentPaddingRight;
        public static final int contentPaddingTop;

        private attr() {
        }

        static {
            cardBackgroundColor=2130903182;
            cardCornerRadius=2130903183;
            cardElevation=2130903184;
            cardMaxElevation=2130903186;
            cardPreventCornerOverlap=2130903187;
            cardUseCompatPadding=2130903188;
            cardViewStyle=2130903189;
            contentPadding=2130903268;
            contentPaddingBottom=2130903269;
            contentPaddingLeft=2130903270;
            contentPaddingRight=2130903271;
            contentPaddingTop=2130903272;
        }
    }

    public static final class color {
        public static final int cardview_dark_background;
        public static final int cardview_light_background;
        public static final int cardview_shadow_end_color;
        public static final int cardview_shadow_start_color;

        private color() {
        }

        static {
            cardview_dark_background=2131034156;
            cardview_light_background=2131034157;
            cardview_shadow_end_color=2131034158;
            cardview_shadow_start_color=2131034159;
        }
    }

    public static final class dimen {
        public static final int cardview_compat_inset_shadow;
        public static final int cardview_default_elevation;
        public static final int cardview_default_radius;

        private dimen() {
        }

        static {
            cardview_compat_inset_shadow=2131099729;
            cardview_default_elevation=2131099730;
            cardview_default_radius=2131099731;
        }
    }

    public static final class style {
        public static final int Base_CardView;
        public static final int CardView;
        public static final int CardView_Dark;
        public static final int CardView_Light;

        private style() {
        }

        static {
            Base_CardView=2131820563;
            CardView=2131820767;
            CardView_Dark=2131820768;
            CardView_Light=2131820769;
        }
    }

    public static final class styleable {
        public static final int[] CardView;
        public static final int CardView_android_minHeight = 1;
        public static final int CardView_android_minWidth = 0;
        public static final int CardView_cardBackgroundColor = 2;
        public static final int CardView_cardCornerRadius = 3;
        public static final int CardView_cardElevation = 4;
        public static final int CardView_cardMaxElevation = 5;
        public static final int CardView_cardPreventCornerOverlap = 6;
        public static final int CardView_cardUseCompatPadding = 7;
        public static final int CardView_contentPadding = 8;
        public static final int CardView_contentPaddingBottom = 9;
        public static final int CardView_contentPaddingLeft = 10;
        public static final int CardView_contentPaddingRight = 11;
        public static final int CardView_contentPaddingTop = 12;

        private styleable() {
        }

        static {
            CardView = new int[]{16843071, 16843072, 2130903182, 2130903183, 2130903184, 2130903186, 2130903187,
                    2130903188, 2130903268, 2130903269, 2130903270, 2130903271, 2130903272};
        }
    }
}
