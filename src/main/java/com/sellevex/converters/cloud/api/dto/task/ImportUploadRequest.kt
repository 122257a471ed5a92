/*
 * An upload import task, sent with only its operation name.
 */
package com.sellevex.converters.cloud.api.dto.task

import com.sellevex.converters.cloud.api.model.Operation

class ImportUploadRequest : TaskRequest() {

    override val operation: String = Operation.IMPORT_UPLOAD.label

}
