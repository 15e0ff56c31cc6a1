/*
 * Models an operation's outcome as one closed set of cases: success, loading with or without a
 * value, several error shapes (an exception, a message, or a numeric or string code with a
 * message) and field-validation results. Cases without data extend Result<Nothing>, so they fit
 * any Result<T>. Because the class is sealed, every when over it, such as toString, must cover
 * each case.
 */
package fenlezo.app.logistics.utils

/**
 * A generic class that holds a value with its loading status.
 */
sealed class Result<out R> {

    data class Success<out T>(val data: T) : Result<T>()
    data class LoadWithValue<out T>(val data: T) : Result<T>()
    data class ErrorWithValue<out T>(val errorString: String, val data: T) : Result<T>()
    data class Error(val exception: Exception) : Result<Nothing>()
    data class NewError(val errorString: String) : Result<Nothing>()
    data class InAppError(val errCode : Int,val msg: String) : Result<Nothing>()

    data class InAppErrorInfo(val errCode : String,val msg: String) : Result<Nothing>()
    object ValidField : Result<Nothing>()
    data class FieldError(val fieldError : Int) : Result<Nothing>()
    object Loading : Result<Nothing>()
    /**
     * LoadWithValue and ErrorWithValue print fixed labels without their data, and InAppErrorInfo
     * prints the same InAppError label as InAppError, so the string cannot tell these apart.
     */
    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
            is InAppError -> "InAppError[exception = $msg]"
            is InAppErrorInfo -> "InAppError[exception = $msg]"
            Loading -> "Loading"
            is FieldError -> "FieldError[result = $fieldError]"
            is ValidField -> "Valid"
            is NewError -> "New Error [errorString = $errorString]"
            is LoadWithValue -> "Loading"
            is ErrorWithValue -> "Error"
        }
    }
}

/**
 * `true` if [Result] is of type [Success] & holds non-null [Success.data].
 */
val Result<*>.succeeded
    get() = this is Result.Success && data != null
