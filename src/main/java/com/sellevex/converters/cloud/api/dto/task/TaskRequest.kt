/*
 * Base of the task bodies that a JobRequest maps by name.
 */
package com.sellevex.converters.cloud.api.dto.task

/**
 * A task of a job request. The subclasses hold operation as their field, so Gson writes it once.
 */
abstract class TaskRequest {
    abstract val operation: String
}
