/*
 * Writes a ProjectListFilter as a JSON object with key, values and an optional comparisonOperator,
 * using field descriptors built fresh on each call.
 */
package aws.sdk.kotlin.services.codecatalyst.serde

import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeProjectListFilterDocument(serializer: aws.smithy.kotlin.runtime.serde.Serializer, input: aws.sdk.kotlin.services.codecatalyst.model.ProjectListFilter) {
    val comparisonOperatorDescriptor = SdkFieldDescriptor(SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("comparisonOperator"))
    val keyDescriptor = SdkFieldDescriptor(SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("key"))
    val valuesDescriptor = SdkFieldDescriptor(SerialKind.List, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("values"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(comparisonOperatorDescriptor)
        field(keyDescriptor)
        field(valuesDescriptor)
    }
    // Fields are written in the order key, values, comparisonOperator, not in the order they were
    // registered in the descriptor.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // key and comparisonOperator are written as their .value strings. values is written one
        // element at a time, so an empty list makes the loop write no elements.
        field(keyDescriptor, input.key.value)
        listField(valuesDescriptor) {
            for (el0 in input.values) {
                serializeString(el0)
            }
        }
        // When comparisonOperator is null, the key is left out entirely rather than written as
        // null.
        input.comparisonOperator?.let { field(comparisonOperatorDescriptor, it.value) }
    }
}
