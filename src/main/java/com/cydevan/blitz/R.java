package com.cydevan.blitz;

public final class R {

  private R() {}
  public static final class drawable {
    private drawable() {}

    public static int unity_static_splash = 2131230860;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int app_icon = 2131558400;

    public static int app_icon_round = 2131558401;

    public static int ic_launcher_background = 2131558402;

    public static int ic_launcher_foreground = 2131558403;
  }

  public static final class string {
    private string() {}

    public static int app_name = 2131689505;
  }
}
