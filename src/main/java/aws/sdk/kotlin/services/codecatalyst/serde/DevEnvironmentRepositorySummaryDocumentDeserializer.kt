/*
 * Reads one JSON object from a deserializer the caller passes in and puts branchName and
 * repositoryName into a DevEnvironmentRepositorySummary. Any other key has its value skipped.
 * correctErrors runs before build on whatever the object left unset.
 */
package aws.sdk.kotlin.services.codecatalyst.serde

import aws.sdk.kotlin.services.codecatalyst.model.DevEnvironmentRepositorySummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeDevEnvironmentRepositorySummaryDocument(deserializer: Deserializer): DevEnvironmentRepositorySummary {
    val builder = DevEnvironmentRepositorySummary.Builder()
    val BRANCHNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("branchName"))
    val REPOSITORYNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("repositoryName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BRANCHNAME_DESCRIPTOR)
        field(REPOSITORYNAME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                BRANCHNAME_DESCRIPTOR.index -> builder.branchName = deserializeString()
                REPOSITORYNAME_DESCRIPTOR.index -> builder.repositoryName = deserializeString()
                // A null index means the object has closed; a key absent from the JSON leaves its
                // field null.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs after the loop, so it sees only the fields the JSON did not set.
    builder.correctErrors()
    return builder.build()
}
