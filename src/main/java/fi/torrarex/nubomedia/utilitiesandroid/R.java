package fi.torrarex.nubomedia.utilitiesandroid;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int colorAccent = 2131099754;
        public static final int colorPrimary = 2131099755;
        public static final int colorPrimaryDark = 2131099756;

        private color() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689502;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131886191;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2131951636;

        private style() {
        }
    }
}
