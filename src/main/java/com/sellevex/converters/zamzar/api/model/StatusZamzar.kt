/*
 * Job states with the labels they are parsed from.
 */
package com.sellevex.converters.zamzar.api.model

enum class StatusZamzar(val label: String) {
    INITIALISING("initialising"),
    CONVERTING("converting"),
    SUCCESSFUL("successful"),
    FAILED("failed"),
    CANCELLED("cancelled");

    companion object {
        /**
         * Null and any unknown label give INITIALISING.
         */
        fun convert(status: String?): StatusZamzar =
            values().firstOrNull { it.label == status } ?: INITIALISING
    }
}
