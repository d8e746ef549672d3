/*
 * Collects shared static constants: keys for stored settings and state, bounds and defaults for
 * sync interval, file size and file quantity, the on/off strings, the UTF-8 charset, and upload
 * result values.
 */
package com.amazon.switchyard.logging.util;

import java.nio.charset.Charset;

/**
 * The set of constants for this library.
 *
 */
public class LogConstants {
    // Keys for the stored settings and state.
    public static final String OLD_FILE                   = "oldFile";
    public static final String UNKNOWN_FILE               = "unknownFile";
    public static final String LOG_UPLOADING              = "loguploading";
    public static final String SERVICE_STATUS             = "servicestatus";
    public static final String NO_USER_ID                 = "nouserid";
    public static final String PREVIOUS_CONFIG            = "previousconfig";
    public static final String FORCE_UPLOAD               = "forceupload";
    public static final String SYNC_STATUS                = "syncstatus";
    public static final String SYNC_INTERVAL              = "syncinterval";
    public static final String FILE_SIZE                  = "filesize";
    public static final String FILE_QUANTITY              = "numfiles";
    
    // Bounds of the configuration values.
    public static final int    SYNC_INT_MIN               = 0;
    public static final int    SYNC_INT_MAX               = 240;
    public static final int    FILE_SIZE_MIN              = 1000;
    public static final int    FILE_SIZE_MAX              = 250000;
    public static final int    FILE_QUANTITY_MIN          = 1;
    public static final int    FILE_QUANTITY_MAX          = 20;
    
    // These are the default values of the settings.
    public static final int    DEFAULT_SYNC_INTERVAL      = 10;
    /**
     * The file-size default equals FILE_SIZE_MAX, so a default config sits at the top of that
     * range. The sync-interval default of 10 falls inside 0–240, and the quantity default of 4
     * falls inside 1–20.
     */
    public static final int    DEFAULT_FILE_SIZE          = 250000;
    public static final int    DEFAULT_FILE_QUANTITY      = 4;
    
    // String values for enabled and disabled settings.
    public static final String ON                         = "on";
    public static final String OFF                        = "off";
    
    // Charset for encoding strings into bytes.
    public static final Charset CHARSET_UTF8              = Charset.forName("UTF-8");
    
    // Upload results and status codes.
    public static final String HTTP_ERROR                 = "httpError";
    public static final String UPLOAD_SUCCESS             = "uploadSuccess";
    public static final String UNCAUGHT_EXCEPTION         = "Uncaught Exception";
    /**
     * This is a separate limit from the one in ExponentialRetryHelper, which keeps its own
     * MAX_RETRY_COUNT of 3 and does not read this constant.
     */
    public static final int MAX_UPLOAD_RETRY_COUNT        = 3;
    /**
     * SUCCESS, FAILURE and CATASTROPHIC_FAILURE carry the numbers of HTTP 200, 400 and 500.
     */
    public static final int SUCCESS                       = 200;
    public static final int FAILURE                       = 400;
    public static final int CATASTROPHIC_FAILURE          = 500;

    public static final String DEFAULT_USER_ID      = "";
}
