package aws.sdk.kotlin.services.codecatalyst.transform

import aws.sdk.kotlin.services.codecatalyst.model.DeleteAccessTokenResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DeleteAccessTokenOperationDeserializer : HttpDeserialize<DeleteAccessTokenResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DeleteAccessTokenResponse {
        val response = call.response
        // The error path returns Nothing, so the builder below is reached only for success
        // statuses.
        if (!response.status.isSuccess()) throwDeleteAccessTokenError(context, call)
        // This response has no members, so nothing is read from the body or headers.
        val builder: DeleteAccessTokenResponse.Builder = DeleteAccessTokenResponse.Builder().apply {
            correctErrors()
        }
        return builder.build()
    }
}
