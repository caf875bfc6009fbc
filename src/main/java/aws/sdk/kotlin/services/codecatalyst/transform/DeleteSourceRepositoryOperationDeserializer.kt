package aws.sdk.kotlin.services.codecatalyst.transform

import aws.sdk.kotlin.services.codecatalyst.model.DeleteSourceRepositoryResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class DeleteSourceRepositoryOperationDeserializer : HttpDeserialize<DeleteSourceRepositoryResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DeleteSourceRepositoryResponse {
        val response = call.response
        // throwDeleteSourceRepositoryError returns Nothing, so the code below runs only for a
        // success status.
        if (!response.status.isSuccess()) throwDeleteSourceRepositoryError(context, call)

        val builder = DeleteSourceRepositoryResponse.Builder()

        val payload = response.body.readAll()
        // With no body, name, projectName and spaceName stay unset on the builder.
        if (payload != null) {
            deserializeDeleteSourceRepositoryOperationBody(builder, payload)
        }

        builder.correctErrors()

        return builder.build()
    }
}
