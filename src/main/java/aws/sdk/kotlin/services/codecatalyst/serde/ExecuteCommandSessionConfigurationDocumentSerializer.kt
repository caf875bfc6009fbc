/*
 * Writes an ExecuteCommandSessionConfiguration as a JSON object with an "arguments" list and a
 * "command" string through the runtime's Serializer. The descriptors are rebuilt on each call and
 * only name the JSON keys. serializeStruct opens the object, runs the block that writes the
 * fields, then closes it.
 */
package aws.sdk.kotlin.services.codecatalyst.serde

import aws.sdk.kotlin.services.codecatalyst.model.ExecuteCommandSessionConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeExecuteCommandSessionConfigurationDocument(serializer: Serializer, input: ExecuteCommandSessionConfiguration) {
    val ARGUMENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("arguments"))
    val COMMAND_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("command"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARGUMENTS_DESCRIPTOR)
        field(COMMAND_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // arguments is left out of the JSON when null.
        input.arguments?.let { arguments ->
            listField(ARGUMENTS_DESCRIPTOR) {
                // Each argument is written in list order as a string element, so listOf("-c",
                // "ls") becomes ["-c","ls"].
                for (el0 in arguments) {
                    serializeString(el0)
                }
            }
        }
        field(COMMAND_DESCRIPTOR, input.command)
    }
}
