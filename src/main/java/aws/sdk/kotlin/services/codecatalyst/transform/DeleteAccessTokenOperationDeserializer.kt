/*
 * Turns the HTTP response of a delete-access-token call into either a result or a thrown
 * exception. On success, no body or header is read and an empty response is built. On any
 * non-success status, throwDeleteAccessTokenError reads the body, finds the restJson1 error code
 * and hands the call to the matching error deserializer.
 */
package aws.sdk.kotlin.services.codecatalyst.transform

import aws.sdk.kotlin.services.codecatalyst.model.CodeCatalystException
import aws.sdk.kotlin.services.codecatalyst.model.DeleteAccessTokenResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DeleteAccessTokenOperationDeserializer : HttpDeserialize<DeleteAccessTokenResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DeleteAccessTokenResponse {
        val response = call.response
        // throwDeleteAccessTokenError returns Nothing, so the builder below is reached only for
        // success statuses.
        if (!response.status.isSuccess()) throwDeleteAccessTokenError(context, call)
        val builder: DeleteAccessTokenResponse.Builder = DeleteAccessTokenResponse.Builder().apply {
            correctErrors()
        }
        return builder.build()
    }
}

/**
 * Error deserializer for [DeleteAccessTokenOperationDeserializer]
 */
@Suppress("UNUSED_VARIABLE")
internal suspend fun throwDeleteAccessTokenError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body stream is read once here; wrappedResponse and payloadCall carry the buffered bytes
    // so that the error deserializers below can read them again.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val payloadCall = call.copy(
        response = wrappedResponse
    )
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // The parse failure is kept as the cause, and the metadata comes from the raw response
        // with no error details.
        throw CodeCatalystException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }
    // The restJson1 error code picks the deserializer; codes not listed fall back to a generic
    // service exception that carries only the parsed message.
    val exception = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, payloadCall)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, payloadCall)
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, payloadCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, payloadCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, payloadCall)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, payloadCall)
        else -> CodeCatalystException(errorDetails.message)
    }
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}
