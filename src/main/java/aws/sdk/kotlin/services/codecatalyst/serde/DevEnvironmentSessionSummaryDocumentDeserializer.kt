/*
 * Reads one JSON object into a DevEnvironmentSessionSummary by walking its keys through the smithy
 * runtime Deserializer. Each known key is matched by descriptor index and stored on a builder.
 * Unknown keys are skipped. After the loop, correctErrors runs on the builder before build()
 * produces the summary.
 */
package aws.sdk.kotlin.services.codecatalyst.serde

import aws.sdk.kotlin.services.codecatalyst.model.DevEnvironmentSessionSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeDevEnvironmentSessionSummaryDocument(deserializer: Deserializer): DevEnvironmentSessionSummary {
    val builder = DevEnvironmentSessionSummary.Builder()
    val DEVENVIRONMENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("devEnvironmentId"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val PROJECTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("projectName"))
    val SPACENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("spaceName"))
    val STARTEDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("startedTime"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DEVENVIRONMENTID_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(PROJECTNAME_DESCRIPTOR)
        field(SPACENAME_DESCRIPTOR)
        field(STARTEDTIME_DESCRIPTOR)
    }
    // The descriptor indices only mean something inside this struct scope, so the matching loop
    // must run within it.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex gives the index of the descriptor whose JSON name matches the
            // next key, or null at the end of the object. If a key repeats, the later value
            // overwrites the earlier one on the builder.
            when (findNextFieldIndex()) {
                DEVENVIRONMENTID_DESCRIPTOR.index -> builder.devEnvironmentId = deserializeString()
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                PROJECTNAME_DESCRIPTOR.index -> builder.projectName = deserializeString()
                SPACENAME_DESCRIPTOR.index -> builder.spaceName = deserializeString()
                // startedTime is parsed as ISO 8601 text rather than as a number of epoch seconds.
                STARTEDTIME_DESCRIPTOR.index -> builder.startedTime = deserializeInstant(TimestampFormat.ISO_8601)
                // A missing key leaves its builder property untouched; only the end of the object
                // stops the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // This runs after every present key has been read and before build(), so it sees the fully
    // populated builder.
    builder.correctErrors()
    return builder.build()
}
