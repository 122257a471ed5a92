/*
 * Operation names the API uses; label gives the string a task body sends.
 */
package com.sellevex.converters.cloud.api.model

import com.google.gson.annotations.SerializedName

enum class Operation(val label: String) {
    @SerializedName("import/upload")
    IMPORT_UPLOAD("import/upload"),

    @SerializedName("convert")
    CONVERT("convert"),

    @SerializedName("export/url")
    EXPORT_URL("export/url")
}
