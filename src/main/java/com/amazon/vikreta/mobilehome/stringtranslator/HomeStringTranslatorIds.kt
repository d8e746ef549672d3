/*
 * Defines the text keys for the home, login, help, update and top-bar screens, each carrying an
 * English fallback string. The enum implements TranslatorStringIds, and fallbackString is the only
 * member that exposes the constructor's fallback, so every constant's default text comes from its
 * argument here. Adding a string means adding a constant with its fallback before the terminating
 * semicolon.
 */
package com.amazon.vikreta.mobilehome.stringtranslator

import com.amazon.vikreta.mobilecore.translator.TranslatorStringIds

/**
 * fallback is private and is read only through the fallbackString override below.
 */
enum class HomeStringTranslatorIds(private val fallback: String):
    TranslatorStringIds {

        VIKRETA_APP_HOME_LOGIN_TOAST_ERROR_TITLE("Login Failed"),
        VIKRETA_APP_HOME_LOGIN_NO_INTERNET("No Internet! Please check your internet connection."),
    VIKRETA_APP_HOME_LOGIN_USER_NOT_AUTHORIZE("You are not authorized for login."),
    VIKRETA_APP_HOME_LOGIN_USER_NOT_AUTHENTICATE("Please check your user name or password."),
    VIKRETA_APP_HOME_LOGIN_SUCCESSFUL("Login successful."),
    VIKRETA_APP_HOME_LOGIN_CLOSING_APP("Closing the app."),
    VIKRETA_APP_HOME_LOGIN_LOGOUT_FAILURE("Logout failed. Please try again."),
    VIKRETA_APP_HOME_LOGIN_LOGOUT_SUCCESSFUL("Logout Successful. Re-launching APP"),
    /**
     * Fallbacks with brace tokens, such as {r1} here or {warehouseId} below, hold those tokens
     * verbatim; nothing in this enum replaces them, so any substitution happens where the string
     * is used.
     */
    VIKRETA_APP_HOME_LOGIN_WAREHOUSE_MESSAGE("Login warehouse : {r1}"),
    VIKRETA_APP_HOME_INBOUND_ACCESS_DENIED("Inbound not available on mobile for warehouse {warehouseId}. Please use the web portal"),
    VIKRETA_APP_HOME_APP_TRY_AGAIN_TEXT("Try Again"),
    VIKRETA_APP_HOME_HELP_NAME_PAGE_TITLE("Seller Flex Mobile App"),
    VIKRETA_APP_HOME_HELP_CONTENT_PARAGRAPH_1("Seller Flex mobile app enables you to quickly perform inventory and picking operations for your warehouse using your mobile phones. For best results, please ensure that mobile device has a camera with a resolution of 8 MP and RAM of 2 GB."),
    VIKRETA_APP_HOME_HELP_CONTENT_PARAGRAPH_2("To learn more about the Mobile App visit Seller Flex Portal."),
    /**
     * The \n escape becomes a real line break inside this fallback, which puts the inbound and MRP
     * guidance on two lines.
     */
    VIKRETA_APP_HOME_HELP_CONTENT_PARAGRAPH_3("For inbound related help - Goto Seller Flex Website > Help > Inbound and inventory > How do I add inventory using Seller Flex Mobile App? \n For MRP feature related details - Go to seller flex website > Help > Inbound and Inventory > Launch of MRP input while inbounding on SF"),
    VIKRETA_APP_HOME_HELP_CONTENT_PARAGRAPH_4("For removals related help - Goto Seller Flex Website > Help > Inbound and inventory > How do I remove inventory using Seller Flex Mobile App?"),
    VIKRETA_APP_HOME_HELP_CONTENT_PARAGRAPH_5("For picking related help - Go to Seller Flex Website > Help > Order Processing and pick up > How do I pick orders using Seller Flex Mobile App?"),
    VIKRETA_APP_HOME_HELP_CONTACT_US_TITLE("Contact Us"),
    VIKRETA_APP_HOME_HELP_CONTACT_US_CONTENT_PARAGRAPH_1("If you face any issue during the inbound operation on mobile app, please raise a case by visiting Seller Flex Portal."),
    VIKRETA_APP_HOME_HELP_CONTACT_US_CONTENT_PARAGRAPH_2("Goto Website > Help > Contact Us"),
    VIKRETA_APP_HOME_UPDATE_AVAILABLE_TEXT("A new update is available for this app. Click below so that we can download the update in background."),
    VIKRETA_APP_HOME_DOWNLOAD_UPDATE_BUTTON_TEXT("Download the update"),
    VIKRETA_APP_HOME_INSTALL_UPDATE_BUTTON_TEXT("Install the update"),
    VIKRETA_APP_HOME_UPDATE_DOWNLOADED_TEXT("A new update to this app is downloaded. Click below to install now."),


    // Top bar
    VIKRETA_APP_HOME_TOP_BAR_HELP_HEADING("Help"),
    VIKRETA_APP_HOME_TOP_BAR_HOME_HEADING("Home"),
    VIKRETA_APP_HOME_TOP_BAR_LANGUAGE_SELECTION_HEADING("Language"),
    VIKRETA_APP_HOME_TOP_BAR_LOGOUT_HEADING("Logout")

    /**
     * The semicolon ends the constant list and is required because the enum body declares a member
     * after it.
     */
    ;



    /**
     * This is a getter rather than a stored property, so it returns the constructor's fallback
     * each time instead of holding a second copy.
     */
    override val fallbackString: String get() {
        return fallback
    }
}
