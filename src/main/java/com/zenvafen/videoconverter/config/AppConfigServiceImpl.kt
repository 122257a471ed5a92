/*
 * Downloads the app configuration as a string through an AppConfigHelper built from the parameter
 * sets passed in, kept in the order given.
 */
package com.zenvafen.videoconverter.config

import com.zenvafen.configurationClient.AppConfigHelper
import com.zenvafen.helper.config.AppConfigService

class AppConfigServiceImpl(vararg parameters: AppConfigHelper.Parameters) : AppConfigService {

    private val helper = AppConfigHelper(arrayOf(*parameters))

    override fun downloadAppConfig(): String = helper.downloadApplicationConfiguration()
}
