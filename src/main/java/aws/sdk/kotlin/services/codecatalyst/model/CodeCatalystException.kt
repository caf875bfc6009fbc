package aws.sdk.kotlin.services.codecatalyst.model

import aws.smithy.kotlin.runtime.ServiceException

/**
 * Base class of the errors this service returns.
 */
public open class CodeCatalystException : ServiceException {
    public constructor(message: kotlin.String?) : super(message, null)

    public constructor(message: kotlin.String?, cause: kotlin.Throwable?) : super(message, cause)
}
