/*
 * Parses a JSON object into a ProjectInformation by reading the string keys name and projectId
 * into a builder, then building it once the object ends.
 */
package aws.sdk.kotlin.services.codecatalyst.serde

import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct

fun deserializeProjectInformationDocument(deserializer: aws.smithy.kotlin.runtime.serde.Deserializer): aws.sdk.kotlin.services.codecatalyst.model.ProjectInformation {
    val builder = aws.sdk.kotlin.services.codecatalyst.model.ProjectInformation.Builder()
    val nameDescriptor = SdkFieldDescriptor(SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("name"))
    val projectIdDescriptor = SdkFieldDescriptor(SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("projectId"))
    val descriptorBuilder = SdkObjectDescriptor.Builder()
    descriptorBuilder.field(nameDescriptor)
    descriptorBuilder.field(projectIdDescriptor)
    val OBJ_DESCRIPTOR = descriptorBuilder.build()
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Each returned index is matched against the two descriptors registered above. A key
            // that appears twice is assigned again, so its last value wins, and keys outside the
            // descriptor are skipped.
            when (findNextFieldIndex()) {
                nameDescriptor.index -> builder.name = deserializeString()
                projectIdDescriptor.index -> builder.projectId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs after the loop and before build, so it sees every field the payload set.
    // Keys absent from the JSON are never assigned by the loop.
    builder.correctErrors()
    return builder.build()
}
