/*
 * Holds one page of a paged JSON list: the items in data plus the page counters current_page,
 * last_page, per_page and total, each mapped to its snake_case JSON key. Jackson builds it with
 * the no-argument constructor and fills it through the annotated setters, skipping unknown keys.
 * When serializing, it leaves out null fields such as an unset data list.
 */
package ir.ellator.customer.data.remote;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(
        ignoreUnknown = true
)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Paginated<T> {

    @JsonProperty("current_page")
    private long currentPage;
    @JsonProperty("data")
    private List<T> data = null;
    @JsonProperty("last_page")
    private long lastPage;
    @JsonProperty("per_page")
    private long perPage;
    @JsonProperty("total")
    private long total;

    public Paginated() {
    }

    /**
     * Leaves perPage and total at 0, so an object built here reports zero items per page and a
     * zero total until their setters are called.
     */
    public Paginated(long currentPage, List<T> data, long lastPage) {
        super();
        this.currentPage = currentPage;
        this.data = data;
        this.lastPage = lastPage;
    }

    @JsonProperty("current_page")
    public long getCurrentPage() {
        return currentPage;
    }

    @JsonProperty("data")
    public List<T> getData() {
        return data;
    }

    @JsonProperty("last_page")
    public long getLastPage() {
        return lastPage;
    }

    @JsonProperty("per_page")
    public long getPerPage() {
        return perPage;
    }

    @JsonProperty("total")
    public long getTotal() {
        return total;
    }

    @JsonProperty("current_page")
    public void setCurrentPage(long currentPage) {
        this.currentPage = currentPage;
    }

    @JsonProperty("data")
    public void setData(List<T> data) {
        this.data = data;
    }

    @JsonProperty("last_page")
    public void setLastPage(long lastPage) {
        this.lastPage = lastPage;
    }

    @JsonProperty("per_page")
    public void setPerPage(long perPage) {
        this.perPage = perPage;
    }

    @JsonProperty("total")
    public void setTotal(long total) {
        this.total = total;
    }
}
