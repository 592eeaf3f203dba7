/*
 * Calls the subclass's loadMore from every scroll event once the visible rows reach the end of the
 * list, gated by its isLoading and isLastPage flags.
 */
package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
  LinearLayoutManager layoutManager;

  public EndlessScrollListener(LinearLayoutManager layoutManager) {
    this.layoutManager = layoutManager;
  }

  protected abstract void loadMore();

  public abstract boolean isLastPage();

  public abstract boolean isLoading();

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);
    int visibleItemCount = this.layoutManager.getChildCount();
    int totalItemCount = this.layoutManager.getItemCount();
    int firstVisibleItemPosition = this.layoutManager.findFirstVisibleItemPosition();
    // Example: 5 visible rows starting at position 15 of 20 items gives 5 + 15 = 20 >= 20, so
    // loadMore runs; a first position of -1 means no row is visible, so nothing loads.
    if (!this.isLastPage() && !this.isLoading() && visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0) {
      this.loadMore();
    }

  }
}
