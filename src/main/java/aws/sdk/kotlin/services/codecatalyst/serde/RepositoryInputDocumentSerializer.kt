/*
 * Writes a RepositoryInput as a JSON object. repositoryName is always written, and branchName is
 * written only when it is set.
 */
package aws.sdk.kotlin.services.codecatalyst.serde

import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeRepositoryInputDocument(serializer: aws.smithy.kotlin.runtime.serde.Serializer, input: aws.sdk.kotlin.services.codecatalyst.model.RepositoryInput) {
    val branchNameDescriptor = SdkFieldDescriptor(SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("branchName"))
    val repositoryNameDescriptor = SdkFieldDescriptor(SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("repositoryName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(branchNameDescriptor)
        field(repositoryNameDescriptor)
    }
    // repositoryName is written first with no null check. branchName is written only through the
    // let, so a null branch name leaves the key out of the object.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(repositoryNameDescriptor, input.repositoryName)
        input.branchName?.let { field(branchNameDescriptor, it) }
    }
}
