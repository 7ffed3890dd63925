/*
 * Holds the catalog request form's state and loads brands, models and service levels into
 * LiveData, with the selected brand and model kept in SavedStateHandle. loading is set before each
 * request, and canSubmit is its inverse. compressImage detects an image's type, undoes EXIF
 * rotation, shrinks it to fit a bound built from 512 and re-encodes it into a temp file.
 * uploadImage sends that file as multipart form data and deletes it once the request completes.
 */
package app.catalog

import android.app.Application
import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.webkit.MimeTypeMap

import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.LiveData

import com.quarotec.common.retrofit.CommonRetrofitService
import com.quarotec.common.retrofit.RetrofitResult
import com.quarotec.common.retrofit.model.AssetImage
import com.quarotec.common.retrofit.model.Brand
import com.quarotec.common.retrofit.model.Model
import com.quarotec.common.retrofit.model.ServiceLevel

import app.binding.list.TrackedLiveData
import app.media.image.ImageFormat
import app.util.getResettableLiveData
import app.util.resize
import app.util.rotate
import app.util.scaledSize
import app.util.setValueUnlessEqual

import com.squareup.moshi.Json

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.util.Locale

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map

class CatalogViewModel(
    val app: Application,
    private val savedState: SavedStateHandle
) : AndroidViewModel(app) {
    val errorEvent = TrackedLiveData<RetrofitResult.Error>()
    val loading = MutableLiveData(false)
    /** The request form's buttons are enabled while no image is being uploaded. */
    val canSubmit = loading.map { !it }
    val selectedModel = savedState.getResettableLiveData<Model>("model")
    val models = MutableLiveData<List<List<Model>>>()
    val selectedBrand = savedState.getResettableLiveData<Brand>("brand")
    val brands = MutableLiveData<List<List<Brand>>>()
    val serviceLevels = MutableLiveData<List<ServiceLevel>>()

    init {
        // Each change of the selected brand empties models, so models of the earlier brand are not
        // shown; observeForever keeps this observer for the view model's lifetime.
        selectedBrand.observeForever {
            models.setValueUnlessEqual(emptyList())
        }
    }

    /**
     * Starts a new brand request on every call and returns brands at once, before the request
     * completes.
     */
    fun loadBrands(): LiveData<List<List<Brand>>> {
        loading.setValueUnlessEqual(true)

        CommonRetrofitService.getBrands(BrandsCallback(this))

        return brands
    }

    fun loadModels(): LiveData<List<List<Model>>> {
        loading.setValueUnlessEqual(true)

        // With no brand selected, a null id is passed to getModels.
        val brand = selectedBrand.value
        CommonRetrofitService.getModels(brand?.id, ModelsCallback(this))

        return models
    }

    fun loadServiceLevels(): LiveData<List<ServiceLevel>> {
        // Service levels are requested only while none are stored; once a list is set, later calls
        // return the same LiveData without a request.
        if (serviceLevels.value == null) {
            loading.setValueUnlessEqual(true)

            CommonRetrofitService.getServiceLevels(ServiceLevelsCallback(this))
        }

        return serviceLevels
    }

    /**
     * If compression throws, the exception is posted to errorEvent and the method returns before
     * loading is set or any request is made.
     */
    fun uploadImage(file: File, onSuccess: (AssetImage) -> Unit) {
        val compressed: File
        try {
            compressed = compressImage(file)
        } catch (ex: Exception) {
            errorEvent.postValue(RetrofitResult.Error(ex))
            return
        }

        val body = MultipartBody
            .Part
            .createFormData("file", compressed.name, compressed.asRequestBody("image/*".toMediaType()))

        loading.setValueUnlessEqual(true)

        CommonRetrofitService.postAssetImage(body) { result ->
            loading.setValueUnlessEqual(false)
            // The compressed temp file is deleted after every reply, success or error, before the
            // result is handled.
            compressed.delete()
            when (result) {
                is RetrofitResult.Success -> onSuccess(result.data)
                is RetrofitResult.Error -> errorEvent.postValue(result)
            }
        }
    }

    /**
     * Throws if the type cannot be detected, the format is unsupported, the image cannot be read
     * or the URI has no path. The result is a temp file, deleted once uploaded or when the VM exits.
     */
    fun compressImage(file: File): File {
        val uri = Uri.fromFile(file)
        val mimeType = if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            app.contentResolver.getType(uri)
        } else {
            // The MIME type is looked up from the file extension in lower case, so an extension of
            // JPG is looked up as jpg; an unknown extension makes the elvis below throw.
            val extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase(Locale.getDefault()))
        } ?: throw Exception("Failed to detect file type.")
        // The MIME type is matched first to an ImageFormat constant name, then to each constant's
        // toString() or the name in its @Json annotation; if nothing matches, this throws
        // "Unsupported file type.".
        val fileType = (try {
            ImageFormat.valueOf(mimeType)
        } catch (ex: Exception) {
            null
        } ?: ImageFormat.values().find {
            it.toString() == mimeType || ImageFormat::class.java
                .getField(it.name)
                .getAnnotation(Json::class.java)?.name == mimeType
        }) ?: throw Exception("Unsupported file type.")

        // A null bitmap is reported with the same message as a failed type detection.
        val bitmap = MediaStore.Images.Media.getBitmap(app.contentResolver, uri) ?:
            throw Exception("Failed to detect file type.")
        val exifInterface = ExifInterface(uri.path!!)
        // A missing orientation tag defaults to 0, which falls to the else branch, as do all
        // values other than the three rotations, so the bitmap stays as decoded.
        val orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)
        val rotatedBitmap = when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> rotate(bitmap, 90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> rotate(bitmap, 180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> rotate(bitmap, 270f)
            else -> bitmap
        }

        val maxBoundsWidth = scaledSize(512)
        val maxBoundsHeight = scaledSize(512)
        val width = rotatedBitmap.width
        val height = rotatedBitmap.height
        // Only an image larger than the bound on either side is resized; a smaller one keeps its
        // size.
        val shouldProcess = width > maxBoundsWidth || height > maxBoundsHeight
        // The longer side is set to the bound and the other is divided by the same ratio; with a
        // bound of 512, a 2048x1536 image gives ratio 4 and becomes 512x384.
        val resizedBitmap = if (shouldProcess && width > height) {
            val ratio = width.toFloat() / maxBoundsWidth
            resize(rotatedBitmap, maxBoundsWidth, (height / ratio).toInt())
        } else if (shouldProcess && height > width) {
            val ratio = height.toFloat() / maxBoundsHeight
            resize(rotatedBitmap, (width / ratio).toInt(), maxBoundsHeight)
        } else if (shouldProcess) {
            resize(rotatedBitmap, maxBoundsWidth, maxBoundsHeight)
        } else {
            rotatedBitmap
        }

        val outputStream = ByteArrayOutputStream()
        // The first two formats are re-encoded as JPEG, the third as WebP, any other is written as raw pixels
        when (fileType.ordinal) {
            0, 1 ->
                resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream)
            2 ->
                resizedBitmap.compress(Bitmap.CompressFormat.WEBP, 80, outputStream)
            else -> {
                // The buffer holds exactly byteCount bytes, so the output is the bare pixel data
                // with no image header.
                val buffer = ByteBuffer.allocate(resizedBitmap.byteCount)
                resizedBitmap.copyPixelsToBuffer(buffer)
                outputStream.write(buffer.array())
            }
        }

        // The format's extension is used as the temp file's suffix; deleteOnExit removes the file
        // at exit if uploadImage has not already deleted it.
        val tempFile = File.createTempFile("image", fileType.extension)
        tempFile.deleteOnExit()

        // use closes the stream even if the write throws.
        FileOutputStream(tempFile).use { fos ->
            fos.write(outputStream.toByteArray())
            fos.flush()
        }

        return tempFile
    }
}
