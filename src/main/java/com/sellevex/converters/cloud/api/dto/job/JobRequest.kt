package com.sellevex.converters.cloud.api.dto.job

import com.sellevex.converters.cloud.api.dto.task.TaskRequest

/**
 * The tasks by name; a task's input names the tasks it reads.
 */
class JobRequest(val tasks: Map<String, TaskRequest>)
