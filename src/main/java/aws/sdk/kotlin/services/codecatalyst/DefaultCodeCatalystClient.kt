package aws.sdk.kotlin.services.codecatalyst

/**
 * Internal, so code outside this module cannot reference this constant.
 */
internal const val ServiceApiVersion: String = "2022-09-28"
