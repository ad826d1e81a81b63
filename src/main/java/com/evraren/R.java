package com.evraren;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int chpok0=0x7f020000;
        public static final int chpok1=0x7f020001;
        public static final int chpok2=0x7f020002;
        public static final int chpok3=0x7f020003;
        public static final int chpok4=0x7f020004;
        public static final int chpok5=0x7f020005;
        public static final int chpok6=0x7f020006;
        public static final int chpok7=0x7f020007;
        public static final int chpok8=0x7f020008;
        public static final int chpok9=0x7f020009;
        public static final int help=0x7f02000a;
        public static final int icon=0x7f02000b;
        public static final int pop=0x7f02000c;
        public static final int pop0=0x7f02000d;
        public static final int pop1=0x7f02000e;
        public static final int result=0x7f02000f;
        public static final int start=0x7f020010;
    }
    public static final class id {
        public static final int AboutButton=0x7f06000d;
        public static final int CurrentBubbles=0x7f060007;
        public static final int CurrentSpeed=0x7f060009;
        public static final int CurrentTime=0x7f060008;
        public static final int ExitButton=0x7f06000f;
        public static final int GlobalBubbles=0x7f060004;
        public static final int GlobalSpeed=0x7f060006;
        public static final int GlobalTime=0x7f060005;
        public static final int HelpButton=0x7f06000e;
        public static final int OkButton=0x7f06000a;
        public static final int ResultButton=0x7f06000c;
        public static final int StartButton=0x7f06000b;
        public static final int advertising_banner_view=0x7f060003;
        public static final int chpok=0x7f060002;
        public static final int help=0x7f060000;
        public static final int main=0x7f060001;
    }
    public static final class layout {
        public static final int help=0x7f030000;
        public static final int main=0x7f030001;
        public static final int result=0x7f030002;
        public static final int start=0x7f030003;
    }
    public static final class raw {
        public static final int clap0=0x7f040000;
        public static final int clap1=0x7f040001;
        public static final int clap2=0x7f040002;
        public static final int clap3=0x7f040003;
        public static final int clap4=0x7f040004;
        public static final int clap5=0x7f040005;
        public static final int clap6=0x7f040006;
    }
    public static final class string {
        public static final int CurrentBubblesTitle=0x7f05000f;
        public static final int CurrentScoreTitle=0x7f050010;
        public static final int CurrentSpeedTitle=0x7f050013;
        public static final int CurrentTimeTitle=0x7f050011;
        public static final int GlobalBubblesTitle=0x7f05000c;
        public static final int GlobalScoreTitle=0x7f05000d;
        public static final int GlobalSpeedTitle=0x7f050012;
        public static final int GlobalTimeTitle=0x7f05000e;
        public static final int about=0x7f050002;
        public static final int about_copyright=0x7f050004;
        public static final int about_created=0x7f050003;
        public static final int about_title=0x7f050006;
        public static final int app_name=0x7f050001;
        public static final int cancel=0x7f050015;
        public static final int exit_title=0x7f05000a;
        public static final int help_file=0x7f050008;
        public static final int help_title=0x7f050007;
        public static final int ok=0x7f050014;
        public static final int result_title=0x7f050005;
        public static final int start_title=0x7f050009;
        public static final int userNameTitle=0x7f05000b;
        public static final int versionName=0x7f050000;
    }
}
