package com.mivolia.androidrecording;

public final class R
{
    public static final class string
    {

        public static final int app_name = 0x7f080054;

        public string()
        {
        }
    }

    public static final class drawable
    {

        public static final int ic_launcher = 0x7f0200bd;

        public drawable()
        {
        }
    }

    public static final class style
    {

        public static final int AppBaseTheme = 0x7f0b000b;
        public static final int AppTheme = 0x7f0b00a4;

        public style()
        {
        }
    }


    public R()
    {
    }
}
