/*
 * Reads an Ide from a JSON object with the string keys "name" and "runtime", in whatever order
 * they appear, and skips any other key. Each value found is set on a fresh builder. Once the
 * object ends, correctErrors runs and then build produces the result.
 */
package aws.sdk.kotlin.services.codecatalyst.serde

import aws.sdk.kotlin.services.codecatalyst.model.Ide
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeIdeDocument(deserializer: Deserializer): Ide {
    val builder = Ide.Builder()
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val RUNTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("runtime"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NAME_DESCRIPTOR)
        field(RUNTIME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex returns null at the end of the object, which breaks the labelled
        // loop. Values under unknown keys, nested ones included, are skipped whole by skipValue.
        loop@while (true) {
            when (findNextFieldIndex()) {
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                RUNTIME_DESCRIPTOR.index -> builder.runtime = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // RequiredFieldTest shows that correctErrors fills unset required strings with empty strings,
    // so build does not throw for those members.
    builder.correctErrors()
    return builder.build()
}
