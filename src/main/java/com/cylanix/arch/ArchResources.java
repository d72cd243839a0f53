package com.cylanix.arch;

/**
 * Resource ids used by the arch module.
 */
public final class ArchResources {

    private ArchResources() {
        // Do nothing;
    }

    public static final class layout {
        private layout() {
            // Do nothing;
        }

        /**
         * These ints are not final, so readers load them at run time instead of inlining them, and
         * a reassignment is seen everywhere.
         */
        public static int activity_drawer = 2131558429;
    }

    public static final class id {
        private id() {
            // Do nothing;
        }

        public static int drawer_layout = 2131362466;
        public static int debug_content = 2131362352;
    }

    public static final class string {
        private string() {
            // Do nothing;
        }

        public static int app_name = 2131951699;
    }
}
