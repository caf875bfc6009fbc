/*
 * Writes a WorkflowRunSortCriteria as a struct with no fields, so the output is the same empty
 * structure whatever the input holds.
 */
package aws.sdk.kotlin.services.codecatalyst.serde

import aws.sdk.kotlin.services.codecatalyst.model.WorkflowRunSortCriteria
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeWorkflowRunSortCriteriaDocument(serializer: Serializer, input: WorkflowRunSortCriteria) {
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {

    }
}
