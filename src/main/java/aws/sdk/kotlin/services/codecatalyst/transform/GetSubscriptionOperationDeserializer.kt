/*
 * Turns a failed GetSubscription HTTP response into a thrown exception, and fills a
 * GetSubscriptionResponse builder from a JSON body. throwGetSubscriptionError reads the body once
 * and parses the restJson1 error code and message. It then picks a per-code exception
 * deserializer, attaches metadata and throws. deserializeGetSubscriptionOperationBody walks the
 * top-level JSON object field by field, copying the two known string fields into the builder and
 * skipping the rest.
 */
package aws.sdk.kotlin.services.codecatalyst.transform

import aws.sdk.kotlin.services.codecatalyst.model.CodeCatalystException
import aws.sdk.kotlin.services.codecatalyst.model.GetSubscriptionResponse
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal suspend fun throwGetSubscriptionError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body is read into bytes once and the response and call are rebuilt around them, so the
    // per-code deserializers below get a body they can read again.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the error shape itself cannot be parsed, a generic CodeCatalystException carrying the
    // cause is thrown, with metadata but no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw CodeCatalystException("Failed to parse response as 'restJson1' error", ex)
            .also { setAseErrorMetadata(it, wrappedResponse, null) }
    }
    // deserialize based on code
    val e = when (errorDetails.code) {
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> CodeCatalystException(errorDetails.message)
    }

    // Metadata is set on whichever exception was chosen. For example, code ThrottlingException
    // goes through ThrottlingExceptionDeserializer, while an unlisted code yields a plain
    // CodeCatalystException with the parsed message.
    setAseErrorMetadata(e, wrappedResponse, errorDetails)
    throw e
}

/**
 * Only fields present in the JSON are assigned, so {"awsAccountName":"a","other":1} sets
 * awsAccountName, skips other and leaves subscriptionType untouched.
 */
internal fun deserializeGetSubscriptionOperationBody(builder: GetSubscriptionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val AWSACCOUNTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("awsAccountName"))
    val SUBSCRIPTIONTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("subscriptionType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AWSACCOUNTNAME_DESCRIPTOR)
        field(SUBSCRIPTIONTYPE_DESCRIPTOR)
    }

     return deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                AWSACCOUNTNAME_DESCRIPTOR.index -> builder.awsAccountName = deserializeString()
                SUBSCRIPTIONTYPE_DESCRIPTOR.index -> builder.subscriptionType = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
