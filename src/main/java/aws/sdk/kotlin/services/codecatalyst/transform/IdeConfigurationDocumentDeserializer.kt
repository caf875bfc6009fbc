/*
 * Reads one JSON object into an IdeConfiguration, filling the string fields "name" and "runtime".
 * The function builds its field descriptors on each call and registers them on an object
 * descriptor. A loop then matches each key to its descriptor's index until no fields remain.
 */
package aws.sdk.kotlin.services.codecatalyst.transform

import aws.sdk.kotlin.services.codecatalyst.model.IdeConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializeIdeConfigurationDocument(deserializer: Deserializer): IdeConfiguration {
    val builder = IdeConfiguration.Builder()
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val RUNTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("runtime"))
    // Registering the descriptors here gives them the indices compared in the when below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NAME_DESCRIPTOR)
        field(RUNTIME_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                RUNTIME_DESCRIPTOR.index -> builder.runtime = deserializeString()
                // A null index means the object has no more fields. Any key with no descriptor is
                // skipped, so extra fields do not fail the read.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // This runs after the loop, so it sees every field that was read.
    builder.correctErrors()
    return builder.build()
}
