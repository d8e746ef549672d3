package com.amazon.vikreta.mobilecore.base;

/**
 * The view ids and texts the base activity builds its navigation drawer and top bar from.
 */
public class NavigationData {
    private final int drawerViewId;
    private final int navigationViewId;
    private final int mastheadViewId;
    private final int appTopBarTextId;
    private final String appTopBarText;
    private final int open;
    private final int close;

    public NavigationData(int drawerViewId, int navigationViewId, int mastheadViewId,
                          int appTopBarTextId, String appTopBarText, int open, int close) {
        this.drawerViewId = drawerViewId;
        this.navigationViewId = navigationViewId;
        this.mastheadViewId = mastheadViewId;
        this.appTopBarTextId = appTopBarTextId;
        this.appTopBarText = appTopBarText;
        this.open = open;
        this.close = close;
    }

    public int getDrawerViewId() {
        return drawerViewId;
    }

    public int getNavigationViewId() {
        return navigationViewId;
    }

    public int getMastheadViewId() {
        return mastheadViewId;
    }

    public int getAppTopBarTextId() {
        return appTopBarTextId;
    }

    public String getAppTopBarText() {
        return appTopBarText;
    }

    /**
     * @return the string resource describing the drawer toggle's open action
     */
    public int getOpen() {
        return open;
    }

    /**
     * @return the string resource describing the drawer toggle's close action
     */
    public int getClose() {
        return close;
    }
}
