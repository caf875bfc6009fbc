/*
 * Parses a JSON object into a ProjectSummary. Three string descriptors, description, displayName
 * and name, are registered in one object descriptor, and deserializeStruct walks the object's
 * keys. Each matching key is copied into the builder, which is checked with correctErrors and
 * built at the end.
 */
package aws.sdk.kotlin.services.codecatalyst.serde

import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct

fun deserializeProjectSummaryDocument(deserializer: aws.smithy.kotlin.runtime.serde.Deserializer): aws.sdk.kotlin.services.codecatalyst.model.ProjectSummary {
    val builder = aws.sdk.kotlin.services.codecatalyst.model.ProjectSummary.Builder()
    val descriptionDescriptor = SdkFieldDescriptor(SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("description"))
    val displayNameDescriptor = SdkFieldDescriptor(SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("displayName"))
    val nameDescriptor = SdkFieldDescriptor(SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("name"))
    val descriptorBuilder = SdkObjectDescriptor.Builder()
    descriptorBuilder.field(descriptionDescriptor)
    descriptorBuilder.field(displayNameDescriptor)
    descriptorBuilder.field(nameDescriptor)
    val OBJ_DESCRIPTOR = descriptorBuilder.build()
    // The loop ends only when findNextFieldIndex returns null, once the object's fields are used
    // up. Keys that match none of the three descriptors go to skipValue, which consumes their
    // values so the next key can be read.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Keys may arrive in any order, and any of them may be missing. A missing key
                // leaves that builder property unassigned by this loop.
                descriptionDescriptor.index -> builder.description = deserializeString()
                displayNameDescriptor.index -> builder.displayName = deserializeString()
                nameDescriptor.index -> builder.name = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
