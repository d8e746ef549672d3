/*
 * Shows the help screen. The activity inflates help_activity, and on init fills nine text views
 * with strings translated from fixed HomeStringTranslatorIds: a title, five paragraphs, a
 * contact-us title and two contact-us paragraphs. The intent is not read, and HelpViewModel adds
 * no behaviour, so all shown content comes from the translator.
 */
package com.amazon.vikreta.mobilehome.help

import android.content.Intent
import com.amazon.meridian.text.MeridianText
import com.amazon.vikreta.mobilecore.base.BaseActivity
import com.amazon.vikreta.mobilehome.R
import com.amazon.vikreta.mobilehome.stringtranslator.HomeStringTranslatorIds

class HelpActivity: BaseActivity<HelpViewModel>() {

    /**
     * The intent is ignored. Each call assigns the same texts again, so repeating it changes
     * nothing on screen.
     */
    override fun init(intent: Intent) {
        setHelpDetails()
    }

    /**
     * This layout must contain every view id that setHelpDetails looks up.
     */
    override fun getContentView(): Int {
        return R.layout.help_activity
    }

    /**
     * All views are looked up first and their texts are set afterwards. No result of findViewById
     * is checked for null, so an id missing from the layout makes the later text assignment throw.
     */
    private fun setHelpDetails() {
        val appTitle = findViewById<MeridianText>(R.id.app_title_id)
        val paragraph1 = findViewById<MeridianText>(R.id.app_title_content_para1_id)
        val paragraph2 = findViewById<MeridianText>(R.id.app_title_content_para2_id)
        val paragraph3 = findViewById<MeridianText>(R.id.app_title_content_para3_id)
        val paragraph4 = findViewById<MeridianText>(R.id.app_title_content_para4_id)
        val paragraph5 = findViewById<MeridianText>(R.id.app_title_content_para5_id)
        val contactUsTitle = findViewById<MeridianText>(R.id.contact_us_id)
        val contactUsParagraph1 = findViewById<MeridianText>(R.id.contact_us_content_para1_id)
        val contactUsParagraph2 = findViewById<MeridianText>(R.id.contact_us_content_para2_id)

        appTitle.text = stringTranslator.translate(HomeStringTranslatorIds.VIKRETA_APP_HOME_HELP_NAME_PAGE_TITLE)
        paragraph1.text = stringTranslator.translate(HomeStringTranslatorIds.VIKRETA_APP_HOME_HELP_CONTENT_PARAGRAPH_1)
        paragraph2.text = stringTranslator.translate(HomeStringTranslatorIds.VIKRETA_APP_HOME_HELP_CONTENT_PARAGRAPH_2)
        paragraph3.text = stringTranslator.translate(HomeStringTranslatorIds.VIKRETA_APP_HOME_HELP_CONTENT_PARAGRAPH_3)
        paragraph4.text = stringTranslator.translate(HomeStringTranslatorIds.VIKRETA_APP_HOME_HELP_CONTENT_PARAGRAPH_4)
        paragraph5.text = stringTranslator.translate(HomeStringTranslatorIds.VIKRETA_APP_HOME_HELP_CONTENT_PARAGRAPH_5)
        contactUsTitle.text = stringTranslator.translate(HomeStringTranslatorIds.VIKRETA_APP_HOME_HELP_CONTACT_US_TITLE)
        contactUsParagraph1.text = stringTranslator.translate(HomeStringTranslatorIds.VIKRETA_APP_HOME_HELP_CONTACT_US_CONTENT_PARAGRAPH_1)
        contactUsParagraph2.text = stringTranslator.translate(HomeStringTranslatorIds.VIKRETA_APP_HOME_HELP_CONTACT_US_CONTENT_PARAGRAPH_2)
    }

}
